package app.device

/**
 * The root activity as Koin hands it out (RootModuleFactory variant 0 binds the activity itself);
 * RootActivity implements it, so whoever takes it gets an Activity.
 */
interface RootActivityProvider

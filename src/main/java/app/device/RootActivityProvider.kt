package app.device

import android.app.Activity

/** The root activity as Koin hands it out: RootModuleFactory variant 0 binds the activity itself. */
typealias RootActivityProvider = Activity

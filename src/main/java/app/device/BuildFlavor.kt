package app.device

/** The build variant; this build is the production one. */
enum class BuildFlavor { Prod }

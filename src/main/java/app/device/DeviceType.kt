package app.device

/** The kind of device the app runs on, as ArgusApp detects it at start. */
enum class DeviceType { Mobile, TV, Desktop }

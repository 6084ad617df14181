package app.device

/** The device maker, as far as push and analytics services care. */
enum class VendorType { Huawei, Other }

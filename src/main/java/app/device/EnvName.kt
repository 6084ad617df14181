package app.device

import kotlinx.serialization.Serializable

/**
 * The backend that the API client talks to; the ordinal picks the base URL (0: none, 1: the stage
 * endpoint, 2: the production endpoint).
 */
@Serializable
enum class EnvName { NONE, STAGE, PROD }

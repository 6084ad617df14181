/*
 * Conversion error raised for stream codec failures, which keeps the underlying cause.
 */
package app.stream

import errors.ConversionException

class CodecException(message: String, cause: Throwable?) : ConversionException(message, cause)

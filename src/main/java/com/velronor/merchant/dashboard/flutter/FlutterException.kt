/*
 * Builds a Throwable from a CrashlyticsError and rebuilds its stack trace from the frame maps, one
 * element per map; a null trace gives an empty stack trace.
 */
package com.velronor.merchant.dashboard.flutter

class FlutterException(message: String?) : Throwable(message) {
  companion object {
    fun create(exception: CrashlyticsError): FlutterException {
      val throwable = FlutterException(exception.message)
      throwable.stackTrace = exception.trace?.map { stackTraceElement(it) }
        .orEmpty()
        .toTypedArray()

      return throwable
    }

    /**
     * A missing class or method becomes an empty string, but a missing line, or one that is not an
     * Int, makes the cast throw.
     */
    private fun stackTraceElement(map: Map<String, Any?>) = StackTraceElement(
      map["class"] as? String ?: "",
      map["method"] as? String ?: "",
      map["library"] as? String,
      map["line"] as Int
    )
  }
}

/*
 * Request handler whose success and error callbacks discard their arguments, for requests whose
 * results nobody needs.
 */
package com.velronor.merchant.backend.requests

import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response

class DummyHandler : AsyncRequest.RequestHandler<Unit> {
  /**
   * Each read of this property returns a fresh no-op lambda.
   */
  override val onSuccess: (request: Request<Unit, *>, response: Response<*, out Unit>) -> Unit
    get() = { _, _ -> Unit }
  override val onError: (request: Request<Unit, *>, response: Response<*, out Unit>?, error: Throwable?) -> Unit
    get() = { _, _, _ -> Unit }
}

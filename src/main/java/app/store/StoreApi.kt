/*
 * Calls the server over Ktor and turns each response into a Result. Each method builds an
 * HttpRequestBuilder, executes it through HttpStatement on the IO dispatcher, and decodes the body
 * as a BaseResponse wrapping the expected payload. A response with success false becomes an
 * ApiException carrying code 0. runCatching turns that, or any network or decoding exception, into
 * a failed Result.
 */
package app.store

import app.billing3.Purchase2
import error.model.ApiException
import error.model.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subscription.data.SubscriptionResponse
import kotlin.reflect.typeOf
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo

class StoreApi(
  private val httpClient: HttpClient
) {

  /**
   * Posts a purchase for confirmation and returns the server's subscription data. The purchase's
   * orderId is sent as transaction_id.
   */
  suspend fun fetchOrders(
    purchase: Purchase2
  ): Result<SubscriptionResponse> = withContext(Dispatchers.IO) {
    runCatching {

      val builder = HttpRequestBuilder()
      builder.url("/orders/google")
      builder.body = ConfirmSubscriptionRequestBody(
        productId = purchase.productId,
        packageName = purchase.packageName,
        purchaseToken = purchase.purchaseToken,
        transactionId = purchase.orderId
      )
      // The body type tells the client's serializer which class to encode. If typeOf throws, only
      // the class is passed, with a null Kotlin type.
      builder.bodyType = TypeInfo(
          ConfirmSubscriptionRequestBody::class,
          try { typeOf<ConfirmSubscriptionRequestBody>() } catch (e: Throwable) { null }
    )

      builder.method = HttpMethod.Post
      val requestExecutor = HttpStatement(builder, httpClient)
      val responseExecutor = requestExecutor.execute()

      // A result type that accepts Unit is returned without reading the body
      if (SubscriptionResponse::class.isInstance(Unit)) {
        Unit as SubscriptionResponse
      } else {
        val res = responseExecutor.call.body(
          TypeInfo(
            BaseResponse::class,
            try { typeOf<BaseResponse<SubscriptionResponse>>() } catch (e: Throwable) { null }
          )
        ) as BaseResponse<SubscriptionResponse>
        if (res.success) {
          // A success flag with null data throws here, so that case also ends as a failed Result.
          res.data!!
        } else {
          throw ApiException(0, res.message ?: "Unknown error")
        }
      }
    }
  }

  /**
   * Fetches the list of product names with a GET request and decodes the response the same way as
   * fetchOrders.
   */
  suspend fun fetchProductNames(): Result<List<String>> = withContext(Dispatchers.IO) {
    runCatching {
      val builder = HttpRequestBuilder()
      builder.url("/product/names")
      builder.method = HttpMethod.Get

      val requestExecutor = HttpStatement(builder, httpClient)
      val responseExecutor = requestExecutor.execute()

      // A result type that accepts Unit is returned without reading the body
      if (List::class.isInstance(Unit)) {
        Unit as List<String>
      } else {
        val res = responseExecutor.call.body(
          TypeInfo(
            BaseResponse::class,
            try { typeOf<BaseResponse<List<String>>>() } catch (e: Throwable) { null }
          )
        ) as BaseResponse<List<String>>
        if (res.success) {
          res.data!!
        } else {
          throw ApiException(0, res.message ?: "Unknown error")
        }
      }
    }
  }
}

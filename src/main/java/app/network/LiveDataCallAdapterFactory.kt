package app.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.zenvetia.jixiang.base.BaseResponse
import com.zenvetia.jixiang.base.ServerCodeNoSuccessException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Answers LiveData<BaseResponse<T>>: the body when it succeeds, otherwise the error answer of
 * BaseResponse.fromThrowable. The call starts when the LiveData gets its first active observer;
 * its answer is made and set on the main thread.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        return LiveDataCallAdapter<Any>(responseType)
    }

    private class LiveDataCallAdapter<T>(private val responseType: Type) :
        CallAdapter<BaseResponse<T>, LiveData<BaseResponse<T>>> {
        private val mainThread = Handler(Looper.getMainLooper())

        override fun responseType() = responseType

        override fun adapt(call: Call<BaseResponse<T>>): LiveData<BaseResponse<T>> =
            object : LiveData<BaseResponse<T>>() {
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    if (!started.compareAndSet(false, true)) return
                    call.enqueue(object : Callback<BaseResponse<T>> {
                        override fun onResponse(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>) {
                            val body = response.body()
                            onMain {
                                when {
                                    body == null -> failure(HttpException(response))
                                    body.isSuccess() -> body
                                    else -> failure(ServerCodeNoSuccessException(body))
                                }
                            }
                        }

                        override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
                            onMain { failure(t) }
                        }
                    })
                }

                private fun onMain(answer: () -> BaseResponse<T>) {
                    mainThread.post { value = answer() }
                }
            }

        @Suppress("UNCHECKED_CAST")
        private fun failure(t: Throwable) = BaseResponse.fromThrowable(t) as BaseResponse<T>
    }
}

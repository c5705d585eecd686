package startup

import android.content.Context
import config.Options

/**
 * 启动配置：Builder.with(context).options(options).install() 使这组配置成为当前配置
 */
class Builder private constructor(val context: Context) {
    var options: Options = Options()
        private set

    fun options(options: Options): Builder {
        this.options = options
        return this
    }

    fun install() {
        installed = this
    }

    companion object {
        /** The builder whose install() ran last. */
        @JvmStatic
        var installed: Builder? = null
            private set

        @JvmStatic
        fun with(context: Context): Builder = Builder(context.applicationContext)
    }
}

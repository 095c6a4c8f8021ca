package shared.util.lazy

/** Kotlin's lazy for Java callers: the value is made by [initializer] on first use, once. */
object LazyFactory {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}

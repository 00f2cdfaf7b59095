/*
 * Gathers standalone helpers for coroutines, kotlinx.serialization, reflection and small data
 * tasks, plus a MiscUtils class that shortens repeating stack traces and reads a clock chosen by
 * its mode. The top-level functions keep no state of their own; the only shared mutable field is
 * the companion's cachedStrings array, which starts out null. Many helpers are guards that throw
 * on bad input: non-Json encoders, null provided values, parallelism below one, inactive jobs and
 * unregistered polymorphic subtypes. requireSegment and isClosed test the same CLOSED sentinel, so
 * a value that may hold that marker should go through isClosed before requireSegment.
 */
@file:OptIn(InternalCoroutinesApi::class, InternalSerializationApi::class)

package unnamed

import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

open class MiscUtils(@JvmField val mode: Int) : StackTraceTrimmer {

    /** Collapses repeated runs of frames, keeping at most ten copies of each run. */
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where its latest run started, so a repeat's run length is
        // the distance back to that index.
        val lastIndex = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(elements.size)
        // Counts runs kept since the last frame that was copied singly. It starts at 1 for the
        // original run, so up to nine repeats are copied and ten copies remain in total.
        var repeats = 1
        var size = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previous = lastIndex[element]
            var runEnd = index
            var repeated = false
            if (previous != null) {
                val runLength = index - previous
                // A run is only compared when a full copy of it fits in the remaining frames; a
                // partial copy at the end is treated as new frames.
                if (index + runLength <= elements.size) {
                    repeated = true
                    for (offset in 0 until runLength) {
                        if (elements[previous + offset] != elements[index + offset]) {
                            repeated = false
                            break
                        }
                    }
                    if (repeated) {
                        if (repeats < 10) {
                            System.arraycopy(elements, index, buffer, size, runLength)
                            size += runLength
                            repeats++
                        }
                        // The whole repeated run is skipped even when it was not copied, so
                        // dropped runs are never re-examined frame by frame. Trace A B A B C: at
                        // index 2, A was last at 0, so the run length is 2 and frames 2 and 3
                        // match 0 and 1. The run is copied and the loop continues at index 4.
                        runEnd = runLength - 1 + index
                    }
                }
            }
            if (!repeated) {
                buffer[size] = elements[index]
                size++
                repeats = 1
            }
            // Only the first frame of each run is recorded. Frames inside a skipped run keep their
            // older indices.
            lastIndex[element] = index
            index = runEnd + 1
        }
        val trimmed = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(buffer, 0, trimmed, 0, size)
        // When nothing was dropped, the caller gets back the same array instance, not a copy.
        return if (size < elements.size) trimmed as Array<StackTraceElement> else elements
    }

    /** Mode 21 reads the elapsed-realtime clock, every other mode the wall clock. */
    open fun now(): Long = when (mode) {
        // Elapsed realtime counts from boot and does not move when the wall clock is changed.
        21 -> SystemClock.elapsedRealtime()
        else -> System.currentTimeMillis()
    }

    companion object {
        @JvmField
        var cachedStrings: Array<String>? = null
    }
}

/** Picks the lexer for [source], allowing comments when the Json configuration does. */
fun createJsonLexer(json: Json, source: String): StringJsonLexer =
    if (!json.configuration.allowComments) StringJsonLexer(source) else StringJsonLexerWithComments(source)

/**
 * Returns nothing; callers run it before writing Json-specific output. The message names the
 * runtime class of the encoder that was passed.
 */
fun Encoder.requireJsonEncoder() {
    if ((this as? JsonEncoder) == null) {
        throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class
        )
    }
}

/**
 * Unlike the encoder check, this returns the receiver already cast, so the caller can use
 * Json-specific reads directly.
 */
fun Decoder.asJsonDecoder(): JsonDecoder =
    this as? JsonDecoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class
    )

fun Delegate.wrap(): DelegateWrapper = DelegateWrapper(this)

/**
 * Does nothing when the context has no Job; a null cause uses the job's default cancellation.
 */
fun CoroutineContext.cancelJob(cause: CancellationException?) {
    this[Job]?.cancel(cause)
}

/**
 * Cancels only the direct children; the job itself stays active.
 */
fun CoroutineContext.cancelChildJobs() {
    val job = this[Job] ?: return
    for (child in job.children) {
        child.cancel(null)
    }
}

fun checkProvidedNotNull(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Accepts 1 and above; 0 or any negative value throws.
 */
fun checkParallelism(parallelism: Int) {
    if (parallelism < 1) {
        throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
    }
}

/**
 * Fails when the job is cancelled or already completed, since isActive is false in both states. A
 * context with no Job always passes.
 */
fun CoroutineContext.ensureJobActive() {
    val job = this[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

/**
 * The class name comes from the input and may be null. The fallback runs only when the module has
 * no serializer registered for that name.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.findDeserializer(
    decoder: CompositeDecoder,
    klassName: String?
): DeserializationStrategy<T> =
    decoder.serializersModule.getPolymorphic(baseClass, klassName)
        ?: throwSubtypeNotRegistered(baseClass, klassName)

/**
 * The lookup goes by the runtime value. The error names the simple class name, or falls back to
 * toString for classes without one, such as anonymous classes.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.findSerializer(encoder: Encoder, value: T): SerializationStrategy<T> {
    val serializer = encoder.serializersModule.getPolymorphic(baseClass, value)
    if (serializer == null) {
        val subClass = value::class
        throwSubtypeNotRegistered(baseClass, subClass.simpleName ?: subClass.toString())
    }
    return serializer
}

/**
 * For a primitive Kotlin class such as Int, this gives the primitive Java class int, not Integer.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> =
    (this as ClassBasedDeclarationContainer).jClass as Class<T>

/** Like [toJavaClass], but primitive types are replaced by their wrapper classes. */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
    val type = (this as ClassBasedDeclarationContainer).jClass
    if (!type.isPrimitive) {
        return type as Class<T>
    }
    // Maps by primitive name, for example int to Integer. The else branch keeps the type
    // unchanged.
    val boxed = when (type.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> type
    }
    return boxed as Class<T>
}

/**
 * Any value other than the CLOSED sentinel is cast, so a non-Segment value fails with a
 * ClassCastException.
 */
fun requireSegment(value: Any?): Segment<*> {
    if (value === CLOSED) {
        throw IllegalStateException("Does not contain segment")
    }
    return value as Segment<*>
}

/**
 * Combines as ((hash(serialName)*31 + params)*31 + namesHash)*31 + kindHash. Descriptors whose
 * elements share names but differ in kind therefore hash differently. With no elements, both the
 * names hash and the kind hash stay 1.
 */
fun SerialDescriptor.descriptorHashCode(typeParams: Array<SerialDescriptor>): Int {
    val result = serialName.hashCode() * 31 + typeParams.contentHashCode()
    var namesHash = 1
    for (index in 0 until elementsCount) {
        namesHash = namesHash * 31 + getElementDescriptor(index).serialName.hashCode()
    }
    var kindHash = 1
    for (index in 0 until elementsCount) {
        kindHash = kindHash * 31 + getElementDescriptor(index).kind.hashCode()
    }
    return (result * 31 + namesHash) * 31 + kindHash
}

/**
 * A JobSupport receives the handler node directly. Any other Job gets a function reference to the
 * node through the public invokeOnCompletion.
 */
fun Job.invokeOnCompletionHandler(
    onCancelling: Boolean = false,
    invokeImmediately: Boolean = true,
    handler: CompletionHandlerNode
): DisposableHandle =
    if (this is JobSupport) {
        invokeOnCompletionInternal(onCancelling, invokeImmediately, handler)
    } else {
        invokeOnCompletion(onCancelling, invokeImmediately, handler::invoke)
    }

fun isClosed(value: Any?): Boolean = value === CLOSED

/**
 * The coroutine is created but not started. Its body runs only when something resumes nextStep,
 * and it resumes on that caller's thread with no dispatcher.
 */
fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): SequenceBuilderIterator<T> {
    val iterator = SequenceBuilderIterator<T>()
    // The iterator acts as both receiver and completion, so yields inside the block and the
    // block's end both report back to it.
    iterator.nextStep = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)
    return iterator
}

/**
 * Covers each of the three enum constants, so there is no else branch.
 */
fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }

fun <T> createLazy(initializer: () -> T): SynchronizedLazyImpl<T> = SynchronizedLazyImpl(initializer)

/** Merges two strings character by character; [first] may be at most one character longer. */
fun interleave(first: String, second: String): String {
    // The difference must be 0 or 1. For example, "abc" and "xy" produce "axbyc".
    val lengthDifference = first.length - second.length
    if (lengthDifference < 0 || lengthDifference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(second.length + first.length)
    for (index in 0 until first.length) {
        builder.append(first[index])
        if (second.length > index) {
            builder.append(second[index])
        }
    }
    return builder.toString()
}

/** Adds [element] to a holder that is either empty, a single element or an ArrayList of elements. */
@Suppress("UNCHECKED_CAST")
fun appendToList(current: Any?, element: Any?): Any? {
    // A null holder means empty, so adding null to an empty holder leaves it null. A second
    // element turns a single element into a list with room for 4.
    var result = current
    if (result == null) {
        result = element
    } else if (result is ArrayList<*>) {
        (result as ArrayList<Any?>).add(element)
    } else {
        val list = ArrayList<Any?>(4)
        list.add(result)
        list.add(element)
        result = list
    }
    return result
}

/**
 * fromIndex is inclusive and toIndex is exclusive; nothing changes when fromIndex is at or above
 * toIndex.
 */
fun <E> Array<E?>.clearRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

fun roundToIntClamped(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    // Out-of-range values clamp, for example 3e9 gives Int.MAX_VALUE. Math.round rounds halves
    // upward, so 2.5 gives 3 and -2.5 gives -2.
    return if (value > Int.MAX_VALUE) Int.MAX_VALUE else if (value < Int.MIN_VALUE) Int.MIN_VALUE else Math.round(value).toInt()
}

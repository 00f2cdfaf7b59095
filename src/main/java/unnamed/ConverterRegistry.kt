/*
 * Builds, once when the object is first accessed, a read-only lookup from Kotlin classes to
 * serializer objects. It covers strings, chars, the numeric and unsigned types, their arrays,
 * Boolean, Unit and Void. It also covers Duration, the unsigned arrays and Uuid when those classes
 * can be loaded. Callers look up a serializer by class, and a class with no entry yields null from
 * the map.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

object ConverterRegistry {
    /**
     * OptIn covers the unsigned array and Uuid references below, which are experimental APIs; each
     * key is put only once, so no entry replaces another.
     */
    @OptIn(ExperimentalUnsignedTypes::class, ExperimentalUuidApi::class)
    val adapters: Map<KClass<*>, KSerializer<*>> = buildMap {
        put(String::class, StringSerializer)
        put(Char::class, CharSerializer)
        put(CharArray::class, CharArraySerializer)
        put(Double::class, DoubleSerializer)
        put(DoubleArray::class, DoubleArraySerializer)
        put(Float::class, FloatSerializer)
        put(FloatArray::class, FloatArraySerializer)
        put(Long::class, LongSerializer)
        put(LongArray::class, LongArrayCodec)
        put(ULong::class, ULongSerializer)
        put(Int::class, IntSerializer)
        put(IntArray::class, IntArrayCodec)
        put(UInt::class, UIntSerializer)
        put(Short::class, ShortSerializer)
        put(ShortArray::class, ShortArraySerializer)
        put(UShort::class, UShortSerializer)
        put(Byte::class, ByteSerializer)
        put(ByteArray::class, ByteArrayCodec)
        put(UByte::class, ByteTypes)
        put(Boolean::class, BooleanSerializer)
        put(BooleanArray::class, BooleanArraySerializer)
        put(Unit::class, UnitSerializer)
        put(Void::class, VoidSerializer)

        // Types that may be missing at runtime are registered only when present.
        try {
            // Each optional entry has its own try, so a class that fails to load drops only that
            // entry; both the exception and the linkage error are swallowed, leaving the key
            // absent rather than failing initialization of the whole object.
            put(Duration::class, DurationSerializer)
        } catch (ex: ClassNotFoundException) {
        } catch (error: NoClassDefFoundError) {
        }
        try {
            put(ULongArray::class, ULongArraySerializer)
        } catch (ex: ClassNotFoundException) {
        } catch (error: NoClassDefFoundError) {
        }
        try {
            put(UIntArray::class, UIntArraySerializer)
        } catch (ex: ClassNotFoundException) {
        } catch (error: NoClassDefFoundError) {
        }
        try {
            put(UShortArray::class, UShortArraySerializer)
        } catch (ex: ClassNotFoundException) {
        } catch (error: NoClassDefFoundError) {
        }
        try {
            put(UByteArray::class, UByteArraySerializer)
        } catch (ex: ClassNotFoundException) {
        } catch (error: NoClassDefFoundError) {
        }
        try {
            put(Uuid::class, UuidSerializer)
        } catch (ex: ClassNotFoundException) {
        } catch (error: NoClassDefFoundError) {
        }
    }
}

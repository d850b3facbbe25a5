/*
 * Static helpers on the companion of an abstract class, exposed to Java through @JvmStatic. Each
 * bundles a short fixed call sequence: clamping a Long, appending pieces to a StringBuilder,
 * writing to a Parcel, starting a composite encoder, or passing values to Intrinsics checks. They
 * keep no state and act only on the arguments passed in. The StringBuilder helpers change the
 * caller's builder.
 */
package it.unimi.dsi.fastutil.doubles

import android.os.Parcel
import it.unimi.dsi.fastutil.HashCommon
import kotlin.jvm.internal.FunctionImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared helper routines called from several places.
abstract class e_2 {
    companion object {
        /**
         * Restricts value to be between the specified range.
         */
        @JvmStatic
        fun a(value: Long, min: Long, max: Long): Long = Math.min(max, Math.max(min, HashCommon.i(value)))

        @JvmStatic
        fun b(builder: StringBuilder, value: Int?, suffix: String?): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun c(builder: StringBuilder, list: List<*>?, suffix: String?): String {
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun d(function: FunctionImpl, arity: Int): UnsupportedOperationException {
            function.a(arity)
            return UnsupportedOperationException()
        }

        @JvmStatic
        fun e(
            encoder: Encoder,
            descriptor: PluginGeneratedSerialDescriptor,
            encoderName: String?,
            checkedDescriptor: PluginGeneratedSerialDescriptor?,
            descriptorName: String?
        ): CompositeEncoder {
            val compositeEncoder = encoder.beginStructure(descriptor)
            Intrinsics.h(compositeEncoder, encoderName)
            Intrinsics.h(checkedDescriptor, descriptorName)
            return compositeEncoder
        }

        @JvmStatic
        fun f(parcel: Parcel, value: Int, flag: Boolean?) {
            parcel.writeInt(value)
            parcel.writeInt(if (flag!!) 1 else 0)
        }

        @JvmStatic
        fun g(builder: StringBuilder, first: String?, second: String?, value: Int?, suffix: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(value)
            builder.append(suffix)
        }

        @JvmStatic
        fun h(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        @JvmStatic
        fun i(scope: Scope?, scopeName: String?, parameters: ParametersHolder?, parametersName: String?) {
            Intrinsics.h(scope, scopeName)
            Intrinsics.h(parameters, parametersName)
            Intrinsics.o()
            throw NullPointerException()
        }

        @JvmStatic
        fun j(field: Flags.BooleanFlagField, flags: Int, message: String?): Boolean {
            val value = field.e(flags)
            Intrinsics.g(value, message)
            return value
        }
    }
}

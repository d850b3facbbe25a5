/*
 * Serializes Realm lists of any element type with kotlinx.serialization, delegating each element
 * to the element serializer given at construction. Both directions go through RealmListDescriptor.
 * Decoding first collects the elements into an ArrayList, then copies them into a new Realm list.
 * Encoding walks the list once, writing positions 0 up to size-1.
 */
package com.ixrodor.api.serializers

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = RealmList::class)
class RealmListSerializerX<E>(private val collectionSerializer: KSerializer<E>) : KSerializer<RealmList<E>> {
    /**
     * The same descriptor instance is passed to the structure calls and to every element call.
     */
    override val descriptor: SerialDescriptor = RealmListDescriptor()

    override fun deserialize(decoder: Decoder): RealmList<E> {
        val list = ArrayList<E>()
        // The list is still empty at this point, so startIndex is 0 and each element is placed at
        // exactly the index the decoder reports.
        val startIndex = list.size
        decoder.decodeStructure(descriptor) {
            decodeSequentially()
            while (true) {
                // The format supplies positions until DECODE_DONE. For a JSON array of two items
                // it yields 0, then 1, then DECODE_DONE.
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // ArrayList.add(index, e) needs index <= size, so indices must arrive ascending
                // without gaps. A gap, for example 0 followed by 2, throws
                // IndexOutOfBoundsException.
                list.add(
                    startIndex + index,
                    decodeSerializableElement(
                        descriptor,
                        startIndex + index,
                        collectionSerializer
                    )
                )
            }
        }
        // The copy happens only after decoding completes, so a failure partway through produces no
        // Realm list at all.
        val realmList = realmListOf<E>()
        list.forEach {
            realmList.add(it)
        }
        return realmList
    }

    override fun serialize(encoder: Encoder, value: RealmList<E>) {
        val size = value.size
        encoder.encodeStructure(descriptor) {
            // The iterator is advanced once per index, so three items are written at indices 0, 1
            // and 2 in iteration order.
            val iterator = value.iterator()
            for (index in 0 until size) {
                encodeSerializableElement(
                    descriptor, index,
                    collectionSerializer,
                    iterator.next()
                )
            }
        }
    }
}

/*
 * Declares a list-shaped structure for kotlinx.serialization whose elements are addressed only by
 * position. Element names are decimal index strings and parse back to the same index, and every
 * element is described by this same descriptor.
 */
package com.ixrodor.api.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

@ExperimentalSerializationApi
class RealmListDescriptor : SerialDescriptor {
    /**
     * Reports zero elements, yet the index-taking methods below accept any non-negative index
     * rather than checking against this count.
     */
    override val elementsCount: Int = 0

    override val kind: SerialKind = StructureKind.LIST

    override val serialName: String = "RealmListSerializer"

    override val isInline: Boolean = false

    override val isNullable: Boolean = false

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        // For any non-negative index this returns itself, so an element's shape is reported as
        // this same list descriptor, not as the element type's own descriptor.
        return this
    }

    /**
     * Parses the name as a decimal integer, so "3" gives 3 and "x" throws
     * IllegalArgumentException.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")

    /**
     * This is the inverse of getElementIndex, so index 3 gives "3". There is no range check here.
     */
    override fun getElementName(index: Int): String = index.toString()

    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }
}

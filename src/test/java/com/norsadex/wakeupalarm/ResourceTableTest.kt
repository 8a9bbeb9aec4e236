/*
 * Checks under Robolectric that every field of the committed R inner classes, except styleable,
 * names a resource of that type and name in the built table.
 */
package com.norsadex.wakeupalarm

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {

    @Test
    fun everyIdOfTheCommittedRClassNamesItsResourceInTheBuiltTable() {
        val resources = RuntimeEnvironment.getApplication().resources
        for (type in R::class.java.classes.filter { it.simpleName != "styleable" }) {
            for (field in type.declaredFields) {
                val id = field.getInt(null)
                // Resource names with dots appear with underscores in R, so a style named A.B is
                // checked against the field A_B.
                val name = resources.getResourceEntryName(id).replace('.', '_')
                assertEquals("${type.simpleName}/${field.name}", resources.getResourceTypeName(id) + "/" + name)
            }
        }
    }
}

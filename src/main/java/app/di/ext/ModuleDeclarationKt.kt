/*
 * Creates an a_2 module, applies the declaration block, returns it.
 */
package app.di.ext

import D6.a_2

fun module(
    createdAtStart: Boolean = false,
    moduleDeclaration: a_2.() -> Unit,
): a_2 {
    val module = a_2(createdAtStart)
    moduleDeclaration(module)
    return module
}

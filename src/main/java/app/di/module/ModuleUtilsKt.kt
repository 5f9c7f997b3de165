/*
 * Flattens a module tree into one ordered set, and builds the error thrown for a duplicate
 * definition key.
 */
package app.di.module

import app.exception.FailureException
import org.koin.core.instance.c_2

/**
 * Collects the given modules and, depth-first, all of their child modules.
 */
internal fun List<Module>.flattenModules(): Set<Module> {
    // LinkedHashSet keeps first-visit order and stores a module reached twice only once, judged by
    // its key-based equals.
    val modules = LinkedHashSet<Module>()
    collectModules(modules)
    return modules
}

private fun List<Module>.collectModules(modules: MutableSet<Module>) {
    forEach {
        modules += it
        it.childModules.collectModules(modules)
    }
}

internal fun throwDuplicateDefinition(factory: c_2, mapping: String) {
    throw FailureException("Already existing definition for ${factory.c()} at $mapping")
}

/*
 * Holds a module's definitions: factories indexed by a built string key, a set of scope factories,
 * eager instances and child modules. Equality and hashing rest only on a key generated when the
 * module is built.
 */
package app.di.module

import app.platform.IdGenerator
import org.koin.core.definition.b_2
import org.koin.core.instance.c_2
import org.koin.core.instance.d_2

/**
 * Module stores definitions mapping
 */
class Module(val isRoot : Boolean) {
    private val moduleKey = IdGenerator.generateId()
    val childModules: MutableList<Module> = ArrayList()

    private val scopeDefinitions = hashSetOf<d_2>()
    val scopeFactories: HashSet<d_2>
        get() = scopeDefinitions

    val mappings = hashMapOf<String, c_2>()
    val eagerInstances = hashSetOf<Any>()

    fun indexFactory(instanceFactory: c_2) {
        val def = instanceFactory.c()
        putMapping(b_2.a(def.b(), def.c(), def.d()), instanceFactory)
    }

    fun addScopeFactory(instanceFactory : d_2) {
        scopeDefinitions += instanceFactory
    }

    /**
     * An existing entry under the same string is replaced without error, because HashMap.put
     * overwrites it.
     */
    fun putMapping(mapping: String, factory: c_2) {
        mappings.put(mapping, factory)
    }

    /**
     * Two modules are equal only when their generated keys match; isRoot, mappings and children
     * are never compared.
     */
    override fun equals(other : Any?) : Boolean {
        when {
            this === other -> return true
            other == null || (Module::class.java != other.javaClass) -> return false
            moduleKey != (other as Module).moduleKey -> return false
        }
        return true
    }

    override fun hashCode() = moduleKey.hashCode()
}

package app.di.ext

import j6.c_2
import org.koin.core.definition.b_2
import org.koin.core.definition.e_2

// Adds clazz as a secondary type of this definition and saves its mapping in the module
infix fun e_2.bindDefinitionToScope(clazz: c_2): e_2 =
    apply {
        // Adds clazz to the existing secondary types rather than replacing them.
        a().c().f(a().c().e() + clazz)
        val definition =
            b_2.a(
                clazz,
                a().c().c(),
                a().c().d(),
            )
        b().h(definition, a())
    }

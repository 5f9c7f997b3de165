package com.belvitec.donki.util

import com.hwangjr.rxbus.Bus
import com.hwangjr.rxbus.RxBus

/**
 * The app's one event bus, RxBus's default instance, under the accessor names its callers use.
 */
object EventBus {
    @JvmStatic
    fun get(): Bus = RxBus.get()

    @JvmStatic
    fun getDefault(): Bus = RxBus.get()

    @JvmStatic
    fun getInstance(): Bus = RxBus.get()

    val instance: Bus
        @JvmName("instance") get() = RxBus.get()
}

typealias AppEventBus = EventBus

typealias BusProvider = EventBus

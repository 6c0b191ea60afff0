package kotlinx.coroutines

import kotlinx.coroutines.scheduling.f

/** The shared dispatchers: a for CPU work (Default), b for blocking IO. */
object h0_2 {
    @JvmField
    val a: f = f(Dispatchers.Default)

    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}

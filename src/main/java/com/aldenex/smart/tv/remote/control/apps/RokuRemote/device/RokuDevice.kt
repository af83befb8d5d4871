package com.aldenex.smart.tv.remote.control.apps.RokuRemote.device

import c.b.c.b_2

class RokuDevice : b_2() {


    /**
     * Stays null unless a caller sets it; fromDevice never fills it in.
     */
    var customName : String? = null

    
    companion object {
        /**
         * Builds a new RokuDevice from any b_2, so callers get the subclass that carries
         * customName. Each value is read from the source and passed to the new device.
         */
        fun fromDevice(jakuDevice: b_2): RokuDevice {
            val device = RokuDevice()
            device.M(jakuDevice.f())
            device.j0(jakuDevice.C())
            device.a0(jakuDevice.t())
            device.J(jakuDevice.c())
            device.l0(jakuDevice.E())
            device.T(jakuDevice.m())
            device.S(jakuDevice.l())
            device.n0(jakuDevice.G())
            device.K(jakuDevice.d())
            device.U(jakuDevice.n())
            device.k0(jakuDevice.D())
            device.c0(jakuDevice.v())
            device.b0(jakuDevice.u())
            device.Z(jakuDevice.s())
            device.Q(jakuDevice.j())
            device.H(jakuDevice.a())
            device.R(jakuDevice.k())
            device.h0(jakuDevice.A())
            device.i0(jakuDevice.B())
            device.X(jakuDevice.q())
            device.g0(jakuDevice.z())
            device.e0(jakuDevice.x())
            device.d0(jakuDevice.w())
            device.I(jakuDevice.b())
            device.P(jakuDevice.i())
            device.Y(jakuDevice.r())
            device.m0(jakuDevice.F())
            device.V(jakuDevice.o())
            device.W(jakuDevice.p())
            device.f0(jakuDevice.y())
            device.L(jakuDevice.e())
            device.O(jakuDevice.h())
            device.N(jakuDevice.g())
            return device
        }
    }
}

/*
 * Registers on the default accelerometer at game rate as soon as it is created, keeps at most one
 * reading per 50 ms, and compares each kept reading with the one before. The last reading and its
 * time are the only state. The listener is read on every event, so it can be set after
 * registration. Without a sensor service or an accelerometer nothing is registered and onShake
 * never fires.
 */
package com.caldedor.shortplay.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/** Shake detection on the accelerometer; listens from creation until [stop]. */
class SensorManagerHelper(context: Context) : SensorEventListener {

    interface OnShakeListener {
        fun onShake()
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var onShakeListener: OnShakeListener? = null
    private var lastTime = 0L
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f

    init {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun setOnShakeListener(listener: OnShakeListener) {
        onShakeListener = listener
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val now = System.currentTimeMillis()
        val interval = now - lastTime
        // Readings closer than 50 ms to the last kept one are dropped without updating the stored
        // values.
        if (interval < UPDATE_INTERVAL_MS) return
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        val first = lastTime == 0L
        val dx = x - lastX
        val dy = y - lastY
        val dz = z - lastZ
        lastTime = now
        lastX = x; lastY = y; lastZ = z
        // The first reading has nothing to compare with, so it only seeds the stored values.
        if (first) return
        // Change of acceleration per interval, scaled to a speed figure.
        val speed = sqrt((dx * dx + dy * dy + dz * dz).toDouble()) / interval * 10000
        // Example: a total change of 20 m/s² over a 60 ms gap gives 20 / 60 * 10000 ≈ 3333, which
        // reaches 3000 and fires; the same change over 100 ms gives 2000 and does not.
        if (speed >= SPEED_THRESHOLD) onShakeListener?.onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        const val SPEED_THRESHOLD = 3000
        const val UPDATE_INTERVAL_MS = 50L
    }
}

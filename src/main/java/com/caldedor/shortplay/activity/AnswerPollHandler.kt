package com.caldedor.shortplay.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/** Polls the AI answers still pending (pendingQuestions) when the gptAnswer message comes due. */
class AnswerPollHandler(activity: AiChatDetailsActivity, looper: Looper) : Handler(looper) {
    /**
     * A weak reference, so a queued message does not keep a finished activity alive.
     */
    private val ref = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        val activity = ref.get() ?: return
        if (msg.what != activity.gptAnswer) return
        // Iterates over a copy, so changes made to pendingQuestions during the loop do not affect
        // it.
        activity.pendingQuestions.toList().forEach { activity.getGptAnswer(it) }
    }
}

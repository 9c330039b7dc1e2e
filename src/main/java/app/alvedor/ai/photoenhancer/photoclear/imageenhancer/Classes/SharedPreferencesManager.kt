/*
 * Keeps three boolean flags, for onboarding, a dialog and a toggle, in one private preferences
 * file; each reads false until set. Writes use apply, so later reads see the new value at once
 * while the disk write happens in the background.
 */
package app.alvedor.ai.photoenhancer.photoclear.imageenhancer.Classes

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesManager(context: Context) {
    private val PREF_NAME = "MyAppPreferences"
    private val KEY_ONBOARDING_COMPLETED = "onboarding_completed"
    private val KEY_DIALOG_COMPLETED = "dialog_completed"
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    fun isOnboardingCompleted(): Boolean {
        return preferences.getBoolean(KEY_ONBOARDING_COMPLETED, false)
    }

    fun setOnboardingCompleted(completed: Boolean) {
        preferences.edit().putBoolean(KEY_ONBOARDING_COMPLETED, completed).apply()
    }

    fun isDialogCompleted(): Boolean {
        return preferences.getBoolean(KEY_DIALOG_COMPLETED, false)
    }

    fun setDialogCompleted(accepted: Boolean) {
        preferences.edit().putBoolean(KEY_DIALOG_COMPLETED, accepted).apply()
    }

    fun isToggleActive(): Boolean {
        return preferences.getBoolean(ISTOGGLEACTIVE, false)
    }

    fun setToggleActive(active: Boolean) {
        preferences.edit().putBoolean(ISTOGGLEACTIVE, active).apply()
    }

    companion object {
        /**
         * Kept in the companion while the other keys are instance fields; both are fixed strings,
         * so storage is the same.
         */
        private const val ISTOGGLEACTIVE = "isToggleActive"
    }
}

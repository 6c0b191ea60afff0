package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment transactions of the multi-step screens (each step is added over the last with its tag
 * as back-stack name), and hiding the keyboard.
 */
fun AppCompatActivity.addFragment(fragment: Fragment, containerId: Int, title: String) {
    supportFragmentManager.beginTransaction()
        .add(containerId, fragment, title)
        .addToBackStack(title)
        .commit()
}

fun AppCompatActivity.removeFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().remove(fragment).commit()
    supportFragmentManager.popBackStack(fragment.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

// Pops every step above the one added under tag, leaving that one on top.
fun AppCompatActivity.popBackStackToTag(tag: String) {
    supportFragmentManager.popBackStack(tag, 0)
}

fun AppCompatActivity.showFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().show(fragment).commit()
}

fun Fragment.hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

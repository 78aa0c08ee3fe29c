package app.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/** Puts fragment into the container under tag, replacing what the container held. */
fun FragmentTransaction.replaceFragment(
    fragmentManager: FragmentManager,
    containerViewId: Int,
    fragment: Fragment,
    tag: String
): FragmentTransaction = replace(containerViewId, fragment, tag)

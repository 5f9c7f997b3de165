/*
 * Backs the pager with fragments built ahead of time: addFragment appends a page and its title to
 * two parallel lists, and createFragment returns the stored instance at that index.
 */
package com.belvitec.donki.features.screen.discover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class DiscoverPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()

    /**
     * A position at or beyond the number of added fragments throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int) = fragments[position]

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItemCount() = fragments.size
}

package com.lormevio.app.libs.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Keeps one stack of fragments per root tab inside one container. Fragments are found again by
 * their tags, so the stacks survive a saved instance state.
 */
class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    interface RootFragmentListener {
        val numberOfRootFragments: Int
        fun getRootFragment(index: Int): Fragment
    }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    enum class TransactionType { PUSH, POP }

    var rootFragmentListener: RootFragmentListener? = null
    var transactionListener: TransactionListener? = null
    var defaultTransactionOptions: FragNavTransactionOptions? = null

    /** Builds every root fragment at initialize instead of on the first visit of its tab. */
    var createEager = false

    /** HIDE (1) keeps a fragment that leaves the screen added and hidden; DETACH (0) detaches it. */
    var fragmentHideStrategy = DETACH

    private val stacks = ArrayList<ArrayList<String>>()
    private var currentTab = NO_TAB
    private var tagCount = 0

    val currentFrag: Fragment?
        get() = stacks.getOrNull(currentTab)?.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }

    val isRootFragment: Boolean
        get() = (stacks.getOrNull(currentTab)?.size ?: 0) <= 1

    fun initialize(index: Int, savedInstanceState: Bundle?) {
        val count = rootFragmentListener?.numberOfRootFragments ?: 0
        stacks.clear()
        val saved = savedInstanceState?.getBundle(KEY_STATE)
        if (saved != null) {
            tagCount = saved.getInt(KEY_TAG_COUNT)
            for (i in 0 until count) stacks.add(saved.getStringArrayList(KEY_STACK + i) ?: ArrayList())
            currentTab = saved.getInt(KEY_CURRENT_TAB, index)
            return
        }
        repeat(count) { stacks.add(ArrayList()) }
        currentTab = index
        val transaction = fragmentManager.beginTransaction()
        for (i in 0 until count) {
            if (i == index || createEager) {
                val fragment = rootFragmentListener!!.getRootFragment(i)
                val tag = newTag()
                stacks[i].add(tag)
                transaction.add(containerId, fragment, tag)
                if (i != index) removeFromView(transaction, fragment)
            }
        }
        commit(transaction)
        transactionListener?.onTabTransaction(currentFrag, currentTab)
    }

    fun switchTab(index: Int) {
        if (index == currentTab || index !in stacks.indices) return
        val transaction = fragmentManager.beginTransaction()
        currentFrag?.let { removeFromView(transaction, it) }
        currentTab = index
        showTop(transaction)
        commit(transaction)
        transactionListener?.onTabTransaction(currentFrag, currentTab)
    }

    fun pushFragment(fragment: Fragment?) {
        val stack = stacks.getOrNull(currentTab) ?: return
        fragment ?: return
        val transaction = fragmentManager.beginTransaction()
        defaultTransactionOptions?.let {
            transaction.setCustomAnimations(it.enterAnimation, it.exitAnimation, it.popEnterAnimation, it.popExitAnimation)
        }
        currentFrag?.let { removeFromView(transaction, it) }
        val tag = newTag()
        stack.add(tag)
        transaction.add(containerId, fragment, tag)
        commit(transaction)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    fun popFragment() {
        val stack = stacks.getOrNull(currentTab) ?: return
        if (stack.size <= 1) return
        val transaction = fragmentManager.beginTransaction()
        defaultTransactionOptions?.let {
            transaction.setCustomAnimations(it.popEnterAnimation, it.popExitAnimation)
        }
        fragmentManager.findFragmentByTag(stack.removeAt(stack.size - 1))?.let { transaction.remove(it) }
        showTop(transaction)
        commit(transaction)
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
    }

    /** Drops every fragment above the root of the tab at [index]. */
    fun clearStack(index: Int) {
        val stack = stacks.getOrNull(index) ?: return
        if (stack.size <= 1) return
        val transaction = fragmentManager.beginTransaction()
        while (stack.size > 1) {
            fragmentManager.findFragmentByTag(stack.removeAt(stack.size - 1))?.let { transaction.remove(it) }
        }
        if (index == currentTab) showTop(transaction)
        commit(transaction)
        if (index == currentTab) transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
    }

    fun onSaveInstanceState(outState: Bundle) {
        val state = Bundle()
        state.putInt(KEY_CURRENT_TAB, currentTab)
        state.putInt(KEY_TAG_COUNT, tagCount)
        stacks.forEachIndexed { i, stack -> state.putStringArrayList(KEY_STACK + i, stack) }
        outState.putBundle(KEY_STATE, state)
    }

    private fun showTop(transaction: FragmentTransaction) {
        val stack = stacks[currentTab]
        val existing = stack.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }
        when {
            existing == null -> {
                val fragment = rootFragmentListener!!.getRootFragment(currentTab)
                val tag = newTag()
                stack.clear()
                stack.add(tag)
                transaction.add(containerId, fragment, tag)
            }
            existing.isDetached -> transaction.attach(existing)
            else -> transaction.show(existing)
        }
    }

    private fun removeFromView(transaction: FragmentTransaction, fragment: Fragment) {
        if (fragmentHideStrategy == HIDE) transaction.hide(fragment) else transaction.detach(fragment)
    }

    private fun commit(transaction: FragmentTransaction) {
        transaction.commitAllowingStateLoss()
        // As FragNav does: inside another transaction (a fragment navigating from onResume) the
        // commit runs once that one ends.
        try {
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
        }
    }

    private fun newTag() = "fragnav_${tagCount++}"

    companion object {
        const val DETACH = 0
        const val HIDE = 1
        private const val NO_TAB = -1
        private const val KEY_STATE = "fragnav_state"
        private const val KEY_CURRENT_TAB = "fragnav_current_tab"
        private const val KEY_TAG_COUNT = "fragnav_tag_count"
        private const val KEY_STACK = "fragnav_stack_"
    }
}

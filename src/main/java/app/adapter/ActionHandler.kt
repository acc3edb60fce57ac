package app.adapter

import android.database.sqlite.SQLiteDatabase
import app.data.Slot
import com.lormevio.app.libs.recycler.listener.OnItemClick

/**
 * One class serves several callback interfaces. Each method casts source and target to the types
 * its callback expects, so a wrong pairing fails with ClassCastException only when that method
 * runs.
 */
class ActionHandler(private val source: Any, private val target: Any) : OnItemClick,
    s7.q_2.a_2<Any?, Any?>, o9.o_2.b_2<Any?>, o9.o_2.a_2<Any?>, l9.j_2.g_2.a_2<l9.j_2.f_2> {

    /**
     * Builds one l9.j_2.f_2 per index below batch.s, so frameCounts must hold at least batch.s
     * values.
     */
    override fun a(position: Int, batch: x8.d0_2, frameCounts: IntArray): List<l9.j_2.f_2> {
        val parameters = this.source as l9.j_2.c_2
        val text = this.target as String
        val internals = l9.j_2.j
        val builder = ac.p_2.t
        ac.h_2.b(4, "initialCapacity")
        var records = arrayOfNulls<Any?>(4)
        var size = 0

        for (idx in 0 until batch.s) {
            val element = l9.j_2.f_2(position, batch, idx, parameters, frameCounts[idx], text)
            val slot = size + 1

            // Capacity starts at 4 and grows only when the next slot would not fit.
            if (records.size < slot) {
                records = records.copyOf(ac.n_2.b_2.a(records.size, slot))
            }

            records[size] = element
            size++
        }

        // size, not records.size, bounds the result, so unused trailing nulls are left out.
        return ac.p_2.m(records, size)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(arg0: Any?): Any? {
        val store = this.source as s7.q_2
        val eventContext = this.target as n7.i_2
        val sqLiteDatabase = arg0 as SQLiteDatabase
        val storeDefault = s7.q_2.w
        requireNotNull(store)
        val arrayList = ArrayList<Any?>()
        val contextId: Long? = store.g(sqLiteDatabase, eventContext)
        // Events are read only when g returns a context id. Otherwise arrayList stays empty.
        if (contextId != null) {
            s7.q_2.s(
                sqLiteDatabase.query("events", arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"), "context_id = ?", arrayOf(contextId.toString()), null as String?, null as String?, null as String?, store.v.c().toString()),
                s7.l_2(store, arrayList, eventContext)
            )
        }
        val hashMap = HashMap<Any?, Any?>()
        // The ids are joined with commas and no trailing comma, e.g. ids 3, 7 and 9 give "event_id
        // IN (3,7,9)".
        val sb = StringBuilder("event_id IN (")
        val size = arrayList.size
        var i = 0
        while (i < size) {
            sb.append((arrayList[i] as s7.h_2).b())
            if (i < arrayList.size - 1) {
                sb.append(',')
            }
            i++
        }
        sb.append(')')
        s7.q_2.s(
            sqLiteDatabase.query("event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null as Array<String>?, null as String?, null as String?, null as String?),
            w.c_2(hashMap, 13)
        )
        val it = arrayList.listIterator()
        while (it.hasNext()) {
            val eventEntry = it.next() as s7.h_2
            if (hashMap.containsKey(eventEntry.b())) {
                val builder = eventEntry.a().i()
                val metadata = hashMap[eventEntry.b()] as Set<s7.q_2.b_2>
                for (item in metadata) {
                    builder.b(item.a, item.b)
                }
                // Replacing the entry through the iterator keeps list order. Entries with no
                // metadata stay as read.
                it.set(s7.b_2(eventEntry.b(), eventEntry.c(), builder.c()))
            }
        }
        return arrayList
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(str: String) {
        val filterAdapter2: FilterAdapter2 = source as FilterAdapter2
        val onItemClick: (Slot) -> Unit = target as (Slot) -> Unit

        for (k in filterAdapter2.items) {
            k.selected = false
        }

        val oldItem: Slot = filterAdapter2.items.get(str.toInt())
        oldItem.selected = true
        filterAdapter2.items.set(str.toInt(), (oldItem))
        onItemClick.invoke(oldItem)
        filterAdapter2.notifyDataSetChanged()
    }

    override fun g(listener: Any?, flags: o9.j_2) {
        val owner = source as x7.c0_2
        val argument = target as w7.n1_2
        (listener as x7.b_2).x(argument, x7.b_2.b_3(flags, owner.w))
    }

    override fun invoke(arg0: Any?) {
        (arg0 as x7.b_2).Y()
    }
}

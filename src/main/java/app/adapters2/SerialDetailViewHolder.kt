/*
 * View holder typed to DetailViewPairBinding and SerialDetailItem, created by ItemAdapter for
 * viewType 0.
 */
package app.adapters2

import app.adapter2.BindingViewHolder
import app.ui.binding.DetailViewPairBinding
import com.lormevio.app.models.items.SerialDetailItem

class SerialDetailViewHolder(binding: DetailViewPairBinding) :
    BindingViewHolder<DetailViewPairBinding, SerialDetailItem>(binding)

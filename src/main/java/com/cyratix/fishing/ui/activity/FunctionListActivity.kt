/*
 * Shows a vertical list of three labels and starts the matching activity when one is tapped. The
 * adapter writes each string into the platform's simple_list_item_1 row, and the tapped position
 * picks the target by index.
 */
package com.cyratix.fishing.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.databinding.ActivityFunctionListBinding
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.ui.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import timber.log.Timber

class FunctionListActivity : BaseActivity<ActivityFunctionListBinding>() {

  override fun initBinding(): ActivityFunctionListBinding {
    return ActivityFunctionListBinding.inflate(layoutInflater)
  }

  override fun initLayout(savedInstanceState: Bundle?) {
    val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
      android.R.layout.simple_list_item_1,
      null
    ) {

      override fun convert(holder: BaseViewHolder, item: String) {
        // The cast holds because the root view of simple_list_item_1 is a TextView.
        val tv = holder.itemView as TextView
        tv.text = item
      }

    }
    adapter.addData(
      listOf("首页", "登录页面", "进入页面")
    )

    adapter.setOnItemClickListener { _, _, position ->
      Timber.d("==>item click: $position")
      // Positions follow the order of the labels added above: 0 opens MainActivity, 1 opens
      // LoginActivity and 2 opens SplashActivity. Any other position does nothing.
      when (position) {
        0 -> {
          startActivity(
            Intent(this, MainActivity::class.java)
          )
        }

        1 -> {
          startActivity(
            Intent(this, LoginActivity::class.java)
          )
        }

        2 -> {
          startActivity(
            Intent(this, SplashActivity::class.java)
          )
        }
      }
    }

    mBinding.recyclerView.apply {
      addVerticalLM(1)
      this.adapter = adapter
    }
  }
}

/*
 * Builds a login input row from a view binding: a left label, an EditText and a right label, all
 * inflated into this RelativeLayout. The text, hint, colours and label visibility come from XML
 * attributes that init reads once. After that, the public setters and getters work on the same
 * three bound views.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrara.baselibs.R
import ui.binding.LoginEditLayoutBinding

class LoginEditTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

  /**
   * Declared before the init block, so the bound views already exist when init applies the
   * attributes.
   */
  private val binding = LoginEditLayoutBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // This also works when attrs is null, and every value then takes its default.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginEditTextLayout)
    val defaultText = typedArray.getString(R.styleable.LoginEditTextLayout_defaultText)
    val hintText = typedArray.getString(R.styleable.LoginEditTextLayout_hintText)
    // Colours default to black and both labels default to visible; a missing string attribute
    // becomes null and leaves that view empty.
    val hintTextColor = typedArray.getColor(R.styleable.LoginEditTextLayout_hintTextColor, Color.BLACK);
    val leftText = typedArray.getString(R.styleable.LoginEditTextLayout_leftText)
    val leftTextColor = typedArray.getColor(R.styleable.LoginEditTextLayout_leftTextColor, Color.BLACK)
    val leftTextVisible = typedArray.getBoolean(R.styleable.LoginEditTextLayout_leftTextVisible, true)
    val rightText = typedArray.getString(R.styleable.LoginEditTextLayout_rightText)
    val rightTextColor = typedArray.getColor(R.styleable.LoginEditTextLayout_rightTextColor, Color.BLACK)
    val rightTextVisible = typedArray.getBoolean(R.styleable.LoginEditTextLayout_rightTextVisible, true)

    binding.tvLeft.text = leftText
    binding.tvLeft.setTextColor(leftTextColor)
    binding.tvLeft.visibility = if (leftTextVisible) View.VISIBLE else View.GONE
    binding.etInput.hint = hintText
    binding.etInput.setHintTextColor(hintTextColor)
    // A non-null defaultText fills the field in advance, and the hint shows only while the field
    // is empty.
    binding.etInput.setText(defaultText)
    binding.tvRight.text = rightText
    binding.tvRight.setTextColor(rightTextColor)
    binding.tvRight.visibility = if (rightTextVisible) View.VISIBLE else View.GONE

    typedArray.recycle()
  }


  fun hasText(): Boolean {
    // Whitespace counts as text, so an input of "  " returns true.
    return binding.etInput.text.toString().isNotEmpty()
  }

  fun setEditTextString(text: String) {
    binding.etInput.setText(text)
  }

  /**
   * Returns the EditText itself, so callers can attach listeners or change its settings directly.
   */
  fun getEditTextView(): EditText = binding.etInput

  fun getInputText(): String = binding.etInput.text.toString()
  fun getRightText(): TextView = binding.tvRight

  fun setHintText(value: String?) {
    binding.etInput.hint = value
  }

  fun setHintTextColor(value: Int) {
    binding.etInput.setHintTextColor(value)
  }

  fun setLeftText(value: String?) {
    binding.tvLeft.text = value
  }

  fun setLeftTextColor(value: Int) {
    binding.tvLeft.setTextColor(value)
  }

  fun setLeftTextVisible(value: Boolean) {
    // GONE rather than INVISIBLE, so a hidden label gives up its space to the other children.
    binding.tvLeft.visibility = if (value) View.VISIBLE else View.GONE
  }

  fun setRightText(value: String?) {
    binding.tvRight.text = value
  }

  fun setRightTextColor(value: Int) {
    binding.tvRight.setTextColor(value)
  }

  fun setRightTextVisible(value: Boolean) {
    binding.tvRight.visibility = if (value) View.VISIBLE else View.GONE
  }
}

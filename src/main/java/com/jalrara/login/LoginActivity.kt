/*
 * Runs login and registration in one activity. The fragments read and check input, then call the
 * LoginViewModel they share with the activity. Only the activity collects the view model's result
 * flows: it closes with RESULT_OK, toasts that a code was sent, or moves to the details screen.
 * Registration runs RegisterFragment, then RegisterDetailFragment once registerState turns true;
 * that screen sends the token stored under registerToken.
 */
package com.jalrara.login

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalrara.baselibs.base.BaseBindingActivity
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.utils.ToastUtils
import com.jalrara.baselibs.utils.launchAndCollectIn
import com.jalrara.login.viewmodel.LoginViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import login.binding.ActivityLoginBinding
import login.binding.FragmentLoginBinding
import login.binding.FragmentRegisterDetailBinding
import login.binding.LoginBinding

/**
 * Shared by the login and first registration screens; it is toasted when the privacy box is
 * unchecked at submit.
 */
private const val PRIVACY_UNCHECKED = "请先阅读并同意《用户服务协议》和《隐私政策》"

/**
 * The login page (/page/login). Its card (fl_login) hosts the screens, all over one
 * LoginViewModel: login by password or by SMS code, and for a new user the phone check and then
 * the account details. A login or a registration that succeeds closes the page with RESULT_OK, so
 * a caller that opened it for a result (LoginManager.requireLoginForActivity/Fragment) continues.
 */
class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {
    /**
     * Scoped to the activity; the fragments get this same instance through activityViewModels,
     * which is how their calls reach the collectors below.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding().ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Only on a fresh start: after recreation the fragment manager restores the card's screen
        // and back stack itself, and adding again would put a second LoginFragment in the card.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_login, LoginFragment()).commit()
        }
        // The view model's flows replay nothing: they are collected while the page is started.
        merge(viewModel.loginResult.filter { it.first }, viewModel.loginState.filter { it }, viewModel.registerSuccess)
            .launchAndCollectIn(this) {
                // Any of three successes ends the page: a login result whose pair has true first,
                // a true loginState, or any registerSuccess emission.
                setResult(RESULT_OK)
                finish()
            }
        // A true validateState and any codeVerified emission give the same toast.
        merge(viewModel.validateState.filter { it }, viewModel.codeVerified).launchAndCollectIn(this) {
            ToastUtils.show("验证码已发送")
        }
        // Only a true registerState moves on; the details screen goes on the back stack, so back
        // returns to the phone step.
        viewModel.registerState.filter { it }.launchAndCollectIn(this) { showScreen(RegisterDetailFragment()) }
    }

    /** Puts [screen] in the card; back returns to the screen before. */
    fun showScreen(screen: Fragment) {
        // replace removes the current screen and addToBackStack(null) records it, so system back
        // and the toolbar arrow (both through onBackPressedDispatcher) pop back to it before they
        // close the page.
        supportFragmentManager.beginTransaction().replace(R.id.fl_login, screen).addToBackStack(null).commit()
    }
}

/** Login by user name (or phone) and password, or by phone and SMS code; tv_login_mode switches. */
class LoginFragment : BaseBindingFragment<FragmentLoginBinding>() {
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * False means password mode. The flag lives only in this fragment, so every new LoginFragment
     * starts in password mode.
     */
    private var byCode = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as LoginActivity).getBinding().tvTitle.text = "登录"
        showMode()
        binding.tvLoginMode.setOnClickListener {
            byCode = !byCode
            showMode()
        }
        // The right text is visible only in code mode; it requests a login code for whatever is in
        // the user field, checking only that the field isn't empty.
        binding.loginPwd.getRightText().setOnClickListener {
            val phone = binding.loginUser.getInputText()
            if (phone.isEmpty()) ToastUtils.show("请输入手机号") else viewModel.loginWithSms(phone, "")
        }
        binding.tvRegister.setOnClickListener { (requireActivity() as LoginActivity).showScreen(RegisterFragment()) }
        binding.tvLogin.setOnClickListener {
            val user = binding.loginUser.getInputText()
            val secret = binding.loginPwd.getInputText()
            // The checks run in order and only the first failure is toasted: user, then secret,
            // then the privacy box; only then does byCode pick the login call. For example, an
            // empty user with an unchecked box shows only the user prompt.
            when {
                user.isEmpty() -> ToastUtils.show(if (byCode) "请输入手机号" else "请输入手机号或用户名")
                secret.isEmpty() -> ToastUtils.show(if (byCode) "请输入验证码" else "请输入密码")
                !binding.checkboxPrivacy.isChecked -> ToastUtils.show(PRIVACY_UNCHECKED)
                byCode -> viewModel.loginWithPhoneCode(user, secret)
                else -> viewModel.loginWithPassword(user, secret)
            }
        }
    }

    /**
     * Sets hints, label, keyboard and the switch text from byCode, and clears the secret field, so
     * a typed password never carries over as a code or back.
     */
    private fun showMode() {
        binding.loginUser.setHintText(if (byCode) "请输入手机号" else "请输入手机号或用户名")
        binding.loginPwd.setLeftText(if (byCode) "验证码" else "密码")
        binding.loginPwd.setHintText(if (byCode) "请输入验证码" else "请输入密码")
        binding.loginPwd.getEditTextView().inputType =
            if (byCode) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.loginPwd.setEditTextString("")
        binding.loginPwd.setRightTextVisible(byCode)
        binding.tvLoginMode.text = if (byCode) "密码登录" else "验证码登录"
    }
}

/** Registration, step one: the phone and its SMS code. */
class RegisterFragment : BaseBindingFragment<LoginBinding>() {
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as LoginActivity).getBinding().tvTitle.text = "注册"
        // Only the code field's keyboard is set here; this screen has no mode switch.
        binding.loginPwd.getEditTextView().inputType = InputType.TYPE_CLASS_NUMBER
        binding.loginPwd.getRightText().setOnClickListener {
            val phone = binding.loginUser.getInputText()
            if (phone.isEmpty()) ToastUtils.show("请输入手机号") else viewModel.checkValidateCode(phone, "")
        }
        binding.tvRegister.setOnClickListener {
            val phone = binding.loginUser.getInputText()
            val code = binding.loginPwd.getInputText()
            when {
                phone.isEmpty() -> ToastUtils.show("请输入手机号")
                code.isEmpty() -> ToastUtils.show("请输入验证码")
                !binding.checkboxPrivacy.isChecked -> ToastUtils.show(PRIVACY_UNCHECKED)
                else -> {
                    // Stored on the shared view model before the call; the details screen prefills
                    // its user name from phoneNumber.
                    viewModel.phoneNumber = phone
                    viewModel.verifyCode = code
                    viewModel.register(phone, code)
                }
            }
        }
        // Pops back to the LoginFragment below; tvBackHome instead finishes the page without
        // setting a result, so the caller gets RESULT_CANCELED.
        binding.tvGoLogin.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.tvBackHome.setOnClickListener { requireActivity().finish() }
    }
}

/** Registration, step two: user name, nickname and the password twice, with the token of step one. */
class RegisterDetailFragment : BaseBindingFragment<FragmentRegisterDetailBinding>() {
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as LoginActivity).getBinding().tvTitle.text = "完善信息"
        // Only an empty field is prefilled, so a name the user typed survives the view being
        // rebuilt.
        if (!binding.regUsername.hasText()) binding.regUsername.setEditTextString(viewModel.phoneNumber)
        val password = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.regUserPwd.getEditTextView().inputType = password
        binding.regUserPwdConfirm.getEditTextView().inputType = password
        binding.tvLogin.setOnClickListener {
            val fields = listOf(binding.regUsername, binding.regNickname, binding.regUserPwd, binding.regUserPwdConfirm)
            // All four fields must be non-empty; this screen does not compare the two passwords
            // and passes both on.
            if (fields.any { !it.hasText() }) {
                ToastUtils.show("请填写完整的注册信息")
                return@setOnClickListener
            }
            // The token is read from the default MMKV store at tap time; orEmpty guards a null
            // read.
            viewModel.registerAccount(
                MMKV.defaultMMKV().getString("registerToken", "").orEmpty(),
                binding.regNickname.getInputText(),
                binding.regUsername.getInputText(),
                binding.regUserPwd.getInputText(),
                binding.regUserPwdConfirm.getInputText()
            )
        }
    }
}

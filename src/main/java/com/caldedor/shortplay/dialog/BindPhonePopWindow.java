/*
 * Full-screen popup that binds a mobile number to the account through an SMS verification code.
 * onCreate wires the phone field, the code button and the bind button. Tapping the code button
 * starts a 60-second countdown and calls sendSmsCode. Tapping bind checks the phone and the code,
 * then calls bindMobile. Both requests run on a new thread, deliver results on the main thread,
 * and go into one shared CompositeDisposable. doAfterDismiss clears that container and cancels the
 * countdown, and the timer it cancels is only built in onCreate.
 */
package com.caldedor.shortplay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.RegexUtils;
import com.caldedor.basemodel.base.BaseObserver;
import com.caldedor.basemodel.myInterface.PopupCallback;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.shortplay.R;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.impl.FullScreenPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePopWindow extends FullScreenPopupView {

    /**
     * Built in onCreate. The code button starts it, a failed code request cancels it, and
     * dismissal cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds both request subscriptions so dismissal can drop their pending callbacks. clear()
     * disposes them but leaves the container usable, unlike dispose().
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private EditText etCode;
    private TextView tvCode;
    /**
     * Notified after a successful bind. It stays null when the one-argument constructor is used,
     * which is why onSuccess checks it.
     */
    private PopupCallback bindSuccessInterFace;

    public BindPhonePopWindow(@NonNull Context context) {
        super(context);
    }

    public BindPhonePopWindow(@NonNull Context context, PopupCallback bindSuccessInterFace) {
        super(context);
        this.bindSuccessInterFace = bindSuccessInterFace;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bind_phone;
    }

    @Override
    protected void doAfterDismiss() {
        super.doAfterDismiss();
        // The timer is cancelled so onTick stops writing to the closed popup's views. Clearing the
        // disposables stops a late bind success from calling the callback and dismiss() again.
        countDownTimer.cancel();
        disposable.clear();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        EditText etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This length check only recolours the code button as a hint; it does not enable
                // or disable it. For example, 10 typed digits keep the muted colour. The real
                // validation is isMobileSimple in the click handler.
                if (charSequence.length() == 11) {
                    tvCode.setTextColor(Color.parseColor("#FF27A12C"));
                } else {
                    tvCode.setTextColor(Color.parseColor("#FF9C9FAC"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                // The countdown starts before the request is sent, so the button locks at once. If
                // the request fails, onError cancels the countdown and restores the label.
                if (RegexUtils.isMobileSimple(phone)) {
                    countDownTimer.start();
                    getPhoneCode(phone);
                } else {
                    Toaster.showShort("请输入正确的手机号");
                }
            }
        });
        findViewById(R.id.tv_bind).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                bindPhone(phone);
            }
        });
        // 60 000 ms total with a tick every 1000 ms. onTick shows whole seconds by integer
        // division, so 59 800 ms remaining displays as 59. The button is disabled on every tick,
        // which blocks repeat sends while the count runs.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCode != null) {
                    tvCode.setEnabled(false);
                    tvCode.setText(String.format("%d 秒后重试", millisUntilFinished / 1000));
                    tvCode.setTextColor(Color.parseColor("#FF9C9FAC"));
                }
            }

            @Override
            public void onFinish() {
                if (tvCode != null) {
                    // The button is re-enabled with its default label, but the text colour keeps
                    // the muted value from onTick until the phone field changes again.
                    tvCode.setEnabled(true);
                    tvCode.setText("获取验证码");
                }
            }
        };

    }

    /**
     * Checks the phone first, then that the trimmed code is non-empty. It shows a toast and
     * returns at the first failure, so no request is sent. Both values are trimmed before they go
     * into the request map.
     */
    private void bindPhone(String phone) {
        if (!RegexUtils.isMobileSimple(phone)) {
            Toaster.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            Toaster.showShort("请输入验证码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", etCode.getText().toString().trim());

        // Only onSuccess is overridden, so failures are handled by BaseObserver's own onError. On
        // success it shows a toast, notifies the callback and dismisses; the dismiss then runs
        // doAfterDismiss.
        BaseObserver<Object> observer = ApiFactory.getApi().bindMobile(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Object>() {

                    @Override
                    protected void onSuccess(Object p) {
                        Toaster.showShort("绑定成功");
                        if (bindSuccessInterFace != null) {
                            bindSuccessInterFace.onSuccess();
                        }
                        dismiss();
                    }


                });

        disposable.add(observer);
    }

    private void getPhoneCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);

        BaseObserver<Object> codeObserver = ApiFactory.getApi()
                .sendSmsCode(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The countdown is already running here, so success only keeps the button
                        // disabled.
                        if (tvCode != null) {
                            tvCode.setEnabled(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        countDownTimer.cancel();
                        tvCode.setText("获取验证码");
                        if (tvCode != null) {
                            tvCode.setEnabled(true);
                        }
                    }
                });
        disposable.add(codeObserver);
    }

}

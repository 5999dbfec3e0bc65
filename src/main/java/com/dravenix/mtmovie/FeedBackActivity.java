/*
 * Collects user feedback: a problem type picked from a dialog list, free text with a live
 * character counter, and a contact that is either an email address or a phone number. On create,
 * the contact field is prefilled from the stored login account or, when not logged in, from the
 * first device account whose type is com.google or contains mail. onClick opens the type dialog,
 * dials the service line, or validates the form and on success runs FeedbackSubmitTask with a map
 * holding the contact.
 */
package com.dravenix.mtmovie;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.mtmovie.util.MtimeUtils;
import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedBackActivity extends AbstactDetailActivity implements View.OnClickListener{
	
	private LayoutInflater inflater;
	String feedbackText = "";
	private Button submitButton;
	EditText feedbackInput;
	private EditText contactInput;
	TextView charCount, typeLabel;
	private ImageView typeArrow;
	private Button callButton;
	List feedbackTypes = new ArrayList();
	private ListView typeList;
	/**
	 * -1 means no type has been chosen yet; submitting is refused while it stays -1.
	 */
	int selectedType = -1;
	Dialog typeDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		inflater = getLayoutInflater();
		/***添加自定义layout的title*/
		TextView boardTitle = (TextView)findViewById(R.id.title);
		boardTitle.setText(R.string.feedback);
		submitButton = (Button)findViewById(R.id.fb_send_button);
		feedbackInput = (EditText)findViewById(R.id.feedback_content);
		charCount = (TextView)findViewById(R.id.txt_count);
		contactInput = (EditText)findViewById(R.id.view_Email);
		callButton = (Button)findViewById(R.id.fb_call_center);
		typeArrow =  (ImageView)findViewById(R.id.fb_feedback_type_arrow);
		typeLabel =  (TextView)findViewById(R.id.fb_feedback_type_input);
		
		charCount.setText("0/255");
		String address = "";
		// The loop stops at the first account that meets either test, so with accounts typed
		// x.mail and then com.google, the x.mail name is used.
		if(!MtimeUtils.initLoginState()){
			//查找相关或关联的地址
			Account[] accounts = AccountManager.get(this).getAccounts();
			for (Account account : accounts) {
			    if ("com.google".equals(account.type)) {
			    	address = account.name;
			        break;
			    }
			    else if (account.type.contains("mail")) {
			    	address = account.name;
			        break;
				}
			    
			}
		}else{
			// The first element of the stored account must be non-null, since trim is called on
			// the address below.
			address = PrefsHelper.loadAccount(this)[0];
		}
		if("".equals(address.trim())){
			String defaultHint = getText(R.string.lbl_email_hint).toString();
			contactInput.setHint(defaultHint);
		}else{
			contactInput.setText(address);//自动填充
		}
		// The qualified name picks the top-level FeedbackTextWatcher of this package, not the
		// nested class of the same name below.
		feedbackInput.addTextChangedListener(new com.dravenix.mtmovie.FeedbackTextWatcher(this, (byte) 0));
		submitButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		typeArrow.setOnClickListener(this);
		typeLabel.setOnClickListener(this);
		// Dialog list positions 0 to 2 follow this order.
		feedbackTypes.add(getString(R.string.s_boser_broswer_problems));
		feedbackTypes.add(getString(R.string.s_boser_message_problems));
		feedbackTypes.add(getString(R.string.s_boser_product_problems));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		// The list is emptied before the superclass tears the activity down.
		if(null != feedbackTypes) {
			feedbackTypes.clear();
		}
		super.onDestroy();
	}
	
	/**
	 * Rewrites the counter as length/255 after every edit, so 12 characters show 12/255.
	 */
	private class FeedbackTextWatcher implements TextWatcher {

		public void afterTextChanged(Editable s) {
			if(s != null)
			charCount.setText(s.length()+"/255");
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.fb_feedback_type_arrow:
			case R.id.fb_feedback_type_input:
				// A new dialog and adapter are built on each tap; the dialog closes on an outside
				// touch or through the listener set on its view.
				typeDialog = new Dialog(this, R.style.classic_dialog);
				typeDialog.setCanceledOnTouchOutside(true);
				View dialogView = inflater.inflate(R.layout.feedback_type_dialog_list, null);
				typeDialog.setContentView(dialogView);
				typeDialog.show();
				typeList = (ListView)dialogView.findViewById(R.id.fb_feedback_type_list);
				ArrayAdapter adapter = new ArrayAdapter(this, R.layout.feedback_initem_simple, feedbackTypes);
				typeList.setAdapter(adapter);
				typeList.setOnItemClickListener(new FeedbackTypeSelectListener(this));
				dialogView.setOnClickListener(new FeedbackDismissListener(this));
				break;
			case R.id.fb_call_center:
				Intent intentDail = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+"4000000000"));
				startActivity(intentDail);
				break;
			case R.id.fb_send_button:
				// Checks run in this order: type, then text, then contact; each failure only shows
				// a toast.
				if(selectedType == -1) {
					Toast.makeText(this, "请选择问题反馈类型", Toast.LENGTH_SHORT).show();
					return;
				}
				String v0 = feedbackInput.getText().toString().trim();
				if(v0 == null || "".equals(v0)) {
					Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
				}
				else {
					HashMap firstMap = new HashMap();
					String edilt = contactInput.getText().toString().trim();
					String veril = edilt.trim();
					if(veril == null || "".equals(veril)){
						Toast.makeText(this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
					}
					else if((-1 != edilt.indexOf("@")) || (-1 != edilt.indexOf(".")) || !edilt.startsWith("1")){
						Pattern p = Pattern.compile("^[a-z0-9A-Z]([-_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");//检查Email是否正确
						Matcher matches = p.matcher(edilt);
						if(matches.matches()){
							// The map carries only the contact, under email here or under phone
							// below.
							firstMap.put("email", edilt);
		           	      	new FeedbackSubmitTask(this).execute(firstMap);
						}else
							Toast.makeText(this, "请填写正确的email地址", Toast.LENGTH_SHORT).show();
					}
					else{
						// Requires exactly eleven digits, the first being 1.
						Pattern p = Pattern.compile("^1\\d{10}$");//检查手机号是否正确
						Matcher matchesphone = p.matcher(edilt);
						if(matchesphone.matches()){
							firstMap.put("phone", edilt);
		           	      	new FeedbackSubmitTask(this).execute(firstMap);
						}else
							Toast.makeText(this, getString(R.string.s_invalid_phoneNo), Toast.LENGTH_SHORT).show();
					}
					
				}
				break;
		}
	}


}

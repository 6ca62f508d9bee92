/*
 * A small menu that forwards the incoming level to one of two lists: the by-subject list, Pq_Sub,
 * with id 2 and type, or the by-year list, PreviousQuestions_2, with id 1. Type and level are read
 * once in onCreate, with 0 as the default for each.
 */
package com.alsavia.career.Home.PreviousQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

public class PreviousQuestions extends BaseActivity
{
	public int questionType ;
	public int type ;
	public int level ;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_previous_questions);
		
		Intent intent = this.getIntent();
		type = intent.getIntExtra("type", 0);
		level = intent.getIntExtra("level", 0) ;
	}

	public void onClickBack(View view) 
	{
		this.finish();
	}

	public void onClickSub(View view) 
	{
		// The value is kept in the field and also sent as the "id" extra.
		questionType = 2;
		Intent intent = new Intent(this,Pq_Sub.class);
		intent.putExtra("id",questionType);
		intent.putExtra("type", type);
		intent.putExtra("level", level);
		startActivity(intent);
	}

	public void onClickYear(View view)
	{
		questionType = 1;
		Intent intent = new Intent(this,PreviousQuestions_2.class);
		intent.putExtra("id",questionType);
		// The year path sends only id and level; type is not forwarded.
		intent.putExtra("level", level);
		startActivity(intent);
	}
}

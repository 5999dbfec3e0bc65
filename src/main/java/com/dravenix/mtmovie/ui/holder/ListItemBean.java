/*
 * Plain value holder pairing an integer code with a label and a detail string; fields start as 0
 * and null and setters do no checks.
 */
package com.dravenix.mtmovie.ui.holder;

public final class ListItemBean
{

	private int code;
	
	private String label;
	
	private String detail;

	public final int getCode()
	{
		return code;
	}

	public final void setCode(int code)
	{
		this.code = code;
	}

	public final void setLabel(String label)
	{
		this.label = label;
	}

	public final String getLabel()
	{
		return label;
	}

	public final void setDetail(String detail)
	{
		this.detail = detail;
	}

	public final String getDetail()
	{
		return detail;
	}
	
}

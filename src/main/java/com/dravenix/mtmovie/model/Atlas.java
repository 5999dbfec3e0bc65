package com.dravenix.mtmovie.model;

import java.util.List;

/**
 * Article-style item holding its identity, text, timing, attribution, link and two raw lists, one
 * for relations and one for images.
 */
public class Atlas {
	private String type;
	private String id;
	private String title;
	private String content;
	/**
	 * Kept as text, so any ordering or formatting of times happens outside this class.
	 */
	private String time;
	private String source;
	private String author;
	private String editor;
	/**
	 * A String rather than a number, so a count is stored exactly as given and never parsed here.
	 */
	private String commentCount;
	private String url;
	/**
	 * Raw List; its element type is not fixed here, and it is null until setRelations is called.
	 */
	private List relations;
	/**
	 * Raw List as well; null, not empty, when no images were set.
	 */
	private List images;

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getEditor() {
		return editor;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List getRelations() {
		return relations;
	}

	public void setRelations(List relations) {
		this.relations = relations;
	}

	public List getImages() {
		return images;
	}

	public void setImages(List images) {
		this.images = images;
	}
}

package com.mivorio.dev295341.app345624;

/**
 * List of possible link actions.
 * 
 */
public enum LinkAction {
	/**
	 * What to do when a feed link is opened.
	 */
	SHOW_RSS_CONTENT,
	OPEN_LINK_IN_APP,
	OPEN_LINK_IN_BROWSER
}

/*
 * Content item type with no members, extending BaseContentItem.
 */
package com.mivorio.dev295341.app345624;

public final class LinkContentItem extends BaseContentItem {
}

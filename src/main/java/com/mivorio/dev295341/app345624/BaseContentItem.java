/*
 * Empty abstract base type extended by LinkContentItem and TextContentItem.
 */
package com.mivorio.dev295341.app345624;

public abstract class BaseContentItem {
}

/*
 * Lets a model hand over its translations as a JSON string.
 */
package com.dalmeria.inevent.content;

public interface TranslatableModel
{
	String getTranslationsJson();
}

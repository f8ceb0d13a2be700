/*
 * Holds one subscription option's id, tokens, currency code, price strings and type as a
 * Serializable value.
 */
package map.ly.mobile.number.caller.id.blocker.module.subscribe.entity

import java.io.Serializable

data class SubsItem (
	var id: String,
	var token: String,
	var discountToken: String,
	var currencyCode: String,
	var price: String,
	var originPrice: String,
	val subsType: SubsTypeEnum,
) : Serializable

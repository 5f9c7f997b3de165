/*
 * Holds an optional HomeMember that defaults to null.
 */
package com.belvitec.domain.model.galbevex

data class HomeMemberStatus(val homeMember: HomeMember? = null)

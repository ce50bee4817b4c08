/*
 * Empty stadium class: no properties, methods or Serializable marker.
 */
package com.galvimex.domainmodels.soccer

class SoccerStadiumEntity {
}

/*
 * Enum with two constants, SUPPLY_CHAIN and THIRD_PARTY, and no fields or behaviour.
 */
package com.jalrara.lifecircle.model;

public enum SupplyUnionType {
   SUPPLY_CHAIN,
    THIRD_PARTY;
}

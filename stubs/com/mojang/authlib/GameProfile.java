// Stand-in for Mojang.
package com.mojang.authlib;

import java.util.UUID;

/**
 * Holds only an id; authlib's GameProfile also takes a name.
 */
public record GameProfile(UUID id) {
    public UUID getId() { return id; }
}

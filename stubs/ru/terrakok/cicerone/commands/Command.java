// Stand-in for Cicerone's Command (ru.terrakok.cicerone.commands), not served by any registry.
package ru.terrakok.cicerone.commands;

public interface Command {
}

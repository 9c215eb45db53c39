CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, group_id INTEGER, name TEXT, subgroups_count INTEGER, level INTEGER, stage INTEGER, timestamp INTEGER, name_ru TEXT, name_en TEXT, description TEXT, picture TEXT);
CREATE TABLE subgroups (_id INTEGER PRIMARY KEY AUTOINCREMENT, subgroup_id INTEGER, name TEXT, name_ru TEXT, name_en TEXT, description TEXT, group_id INTEGER);
CREATE TABLE units (_id INTEGER PRIMARY KEY AUTOINCREMENT, unit_id INTEGER, value TEXT, type INTEGER, translate_ru TEXT, description_ru TEXT, translate_en TEXT, description_en TEXT, group_id INTEGER, subgroup INTEGER, audio TEXT, picture TEXT, stage INTEGER, wrong_answers INTEGER);
CREATE TABLE lectures (_id INTEGER PRIMARY KEY AUTOINCREMENT, title_ru TEXT, title_en TEXT, file TEXT, level INTEGER);

INSERT INTO groups (group_id, name, subgroups_count, level, stage, timestamp, name_ru, name_en, description, picture) VALUES
(1, 'basics', 2, 1, 0, 0, 'Основы', 'Basics', 'Приветствия и семья', NULL),
(2, 'nature', 2, 1, 0, 0, 'Природа', 'Nature', 'Небо, стихии и звери', NULL);
INSERT INTO subgroups (subgroup_id, name, name_ru, name_en, description, group_id) VALUES
(1, 'greetings', 'Приветствия', 'Greetings', NULL, 1),
(2, 'family', 'Семья', 'Family', NULL, 1),
(1, 'sky', 'Небо и стихии', 'Sky and elements', NULL, 2),
(2, 'animals', 'Звери', 'Animals', NULL, 2);
INSERT INTO units (unit_id, value, type, translate_ru, description_ru, translate_en, description_en, group_id, subgroup, audio, picture, stage, wrong_answers) VALUES
(1, 'ӟечбуресь', 0, 'здравствуйте', 'Приветствие', 'hello', 'A greeting', 1, 1, '1', NULL, 0, 0),
(2, 'тау', 0, 'спасибо', 'Благодарность', 'thank you', 'Thanks', 1, 1, '2', NULL, 0, 0),
(3, 'эш', 0, 'друг', 'Близкий человек', 'friend', 'A close person', 1, 1, '3', NULL, 0, 0),
(4, 'ӟеч', 0, 'хороший', 'Прилагательное', 'good', 'An adjective', 1, 1, '4', NULL, 0, 0),
(5, 'Ӟечбуресь, эш!', 1, 'Здравствуй, друг!', 'Приветствие другу', 'Hello, friend!', 'Greeting a friend', 1, 1, '5', NULL, 0, 0),
(6, 'Бадӟым тау!', 1, 'Большое спасибо!', 'Бадӟым - большой', 'Thank you very much!', 'Бадӟым means big', 1, 1, '6', NULL, 0, 0),
(7, 'Ӟеч ӝыт!', 1, 'Добрый вечер!', 'Ӝыт - вечер', 'Good evening!', 'Ӝыт means evening', 1, 1, '7', NULL, 0, 0),
(8, 'Ӟеч луэ!', 1, 'До свидания!', 'Прощание', 'Goodbye!', 'A farewell', 1, 1, '8', NULL, 0, 0),
(9, 'анай', 0, 'мама', 'Мать', 'mother', 'Mum', 1, 2, '9', NULL, 0, 0),
(10, 'атай', 0, 'папа', 'Отец', 'father', 'Dad', 1, 2, '10', NULL, 0, 0),
(11, 'ныл', 0, 'дочь', 'Также девочка', 'daughter', 'Also girl', 1, 2, '11', NULL, 0, 0),
(12, 'пи', 0, 'сын', 'Также мальчик', 'son', 'Also boy', 1, 2, '12', NULL, 0, 0),
(13, 'шунды', 0, 'солнце', 'Светит днём', 'sun', 'Shines by day', 2, 1, '13', NULL, 0, 0),
(14, 'толэзь', 0, 'луна', 'Также месяц', 'moon', 'Also month', 2, 1, '14', NULL, 0, 0),
(15, 'кизили', 0, 'звезда', 'Светит ночью', 'star', 'Shines at night', 2, 1, '15', NULL, 0, 0),
(16, 'ву', 0, 'вода', 'Стихия', 'water', 'An element', 2, 1, '16', NULL, 0, 0),
(17, 'тыл', 0, 'огонь', 'Стихия', 'fire', 'An element', 2, 1, '17', NULL, 0, 0),
(18, 'Шунды пиштэ', 1, 'Солнце светит', 'Пиштыны - светить', 'The sun is shining', 'Пиштыны means to shine', 2, 1, '18', NULL, 0, 0),
(19, 'гондыр', 0, 'медведь', 'Лесной зверь', 'bear', 'A forest animal', 2, 2, '19', NULL, 0, 0),
(20, 'кион', 0, 'волк', 'Лесной зверь', 'wolf', 'A forest animal', 2, 2, '20', NULL, 0, 0),
(21, 'пуны', 0, 'собака', 'Домашнее животное', 'dog', 'A pet', 2, 2, '21', NULL, 0, 0),
(22, 'коньы', 0, 'белка', 'Лесной зверёк', 'squirrel', 'A small forest animal', 2, 2, '22', NULL, 0, 0),
(23, 'коӵыш', 0, 'кошка', 'Домашнее животное', 'cat', 'A pet', 2, 2, '23', NULL, 0, 0),
(24, 'Бадӟым гондыр', 1, 'Большой медведь', 'Бадӟым - большой', 'A big bear', 'Бадӟым means big', 2, 2, '24', NULL, 0, 0);
INSERT INTO lectures (title_ru, title_en, file, level) VALUES
('Удмуртский алфавит', 'The Udmurt alphabet', 'lectures/alphabet.html', 1),
('Приветствия', 'Greetings', 'lectures/greetings.html', 1);
